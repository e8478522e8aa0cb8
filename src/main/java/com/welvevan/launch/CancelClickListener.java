/*
 * Handles the exit dialog's positive button: it dismisses the dialog and reports closeAdCancel,
 * leaving today's ads on.
 */
package com.welvevan.launch;

import android.content.DialogInterface;

final class CancelClickListener
  implements DialogInterface.OnClickListener
{
  final ExitDialogTask dialogTask;

  CancelClickListener(ExitDialogTask task)
  {
    dialogTask = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    AdManager.recordLogin("closeAdCancel");
  }
}
