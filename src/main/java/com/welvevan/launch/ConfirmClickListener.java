/*
 * Handles the exit dialog's negative button: it sets the CloseCurrentDayAd day flag, which makes
 * showAd refuse while the flag is set, and reports closeAdOk.
 */
package com.welvevan.launch;

import android.content.DialogInterface;

final class ConfirmClickListener
  implements DialogInterface.OnClickListener
{
  final ExitDialogTask dialogTask;

  ConfirmClickListener(ExitDialogTask task)
  {
    dialogTask = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    AdData.setDayFlag("CloseCurrentDayAd");
    AdManager.recordLogin("closeAdOk");
  }
}
