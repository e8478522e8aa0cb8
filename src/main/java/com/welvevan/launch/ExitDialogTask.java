/*
 * Shows a dialog on AdManager.activity that the back key or an outside tap cannot dismiss; the
 * positive button keeps ads on, and the negative one sets the day flag that stops showAd.
 */
package com.welvevan.launch;

import android.app.AlertDialog;

import com.welvevan.util.DialogStrings;

final class ExitDialogTask
  implements Runnable
{
  @Override
  public final void run()
  {
    AlertDialog.Builder b = new AlertDialog.Builder(AdManager.activity);
    b.setMessage(DialogStrings.message);
    b.setTitle(DialogStrings.title);
    b.setPositiveButton(DialogStrings.positiveText, new CancelClickListener(this));
    b.setNegativeButton(DialogStrings.negativeText, new ConfirmClickListener(this));
    b.setCancelable(false);
    b.create().show();
  }
}
