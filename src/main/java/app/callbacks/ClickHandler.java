/*
 * Routes clicks from many unrelated screens through one listener class. The constructor stores a
 * target object and an action code, and onClick casts target to the type that code expects and
 * runs that branch. Each code has to be paired with a target of the matching type, because a
 * mismatch only fails with ClassCastException when the view is clicked, not when the listener is
 * built.
 */
package app.callbacks;

import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import ads.scar.loader.TaskRunnable;
import app.actionmode.ActionModeHandle;
import com.code.bibleproject.app.config.StoreConfig;
import app.consent.PrivacyPrompt;
import app.daily.popup.DailyCommPopHolder;
import app.dialog.AlertDialogBuilder;
import app.endicon.ClearTextIconHandler;
import app.endicon.DropdownIconHandler;
import app.endicon.PasswordIconHandler;
import app.executor.TaskExecutor;
import app.fragment.QuizFragment;
import app.menu.MenuEntry;
import app.state.DialogController;
import app.storage2.PrefUtil;
import app.toolbar.ExpandedItemPresenter;
import app.ui.AppUtils;

import com.code.bibleproject.activity.ApplyOverlayGuideActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.QuizActivity;

import java.util.concurrent.TimeUnit;

public final class ClickHandler implements View.OnClickListener {
   /**
    * Selects the branch in onClick; values 0 to 14 have their own case and anything else falls to
    * the default.
    */
   public final int action;
   /**
    * The object the branch acts on; its runtime type depends on action and is only checked by the
    * cast at click time.
    */
   public final Object target;

   public ClickHandler(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         ((ApplyOverlayGuideActivity)this.target).finish();
         return;
      case 1:
         ((MainDeferredTask)this.target).activity.backHandler.requestPermission();
         return;
      case 2:
         // The reward check is keyed by today's date, so it passes once per calendar day. The
         // first tab click of a day finds the fallback false, stores true and schedules
         // TaskRunnable action 19 on the shared executor 600 ms later. Later clicks that day find
         // true and skip it.
         String key = AppUtils.toDateKey(AppUtils.today());
         Boolean fallback = Boolean.FALSE;
         Context context = (MainActivity)this.target;
         if (!(Boolean)PrefUtil.getValue(context, "FILE_NAME_DAILY_REWARD", key, fallback)) {
            String today = AppUtils.toDateKey(AppUtils.today());
            Boolean flag = Boolean.TRUE;
            // The day is marked before the task is scheduled, so a second click arriving before
            // the 600 ms delay finds true and does not schedule again.
            PrefUtil.saveValue(context, "FILE_NAME_DAILY_REWARD", today, flag, flag);
            TaskExecutor.executor.schedule(new TaskRunnable(this, 19), 600L, TimeUnit.MILLISECONDS);
         }

         // Runs on every click, whether or not the daily branch ran.
         com.facebook.appevents.m_2.a(context.getApplicationContext(), "E_Q_F_F_TAB", null);
         return;
      case 3:
         ClearTextIconHandler clearHandler = (ClearTextIconHandler)this.target;
         Editable text = clearHandler.layout.getEditText().getText();
         // getText can be null, in which case nothing is cleared, but the end icon state is still
         // refreshed below.
         if (text != null) {
            text.clear();
         }

         clearHandler.layout.refreshEndIconDrawableState();
         return;
      case 4:
         DropdownIconHandler dropdownHandler = (DropdownIconHandler) this.target;
         DropdownIconHandler.onIconClick(dropdownHandler, (AutoCompleteTextView) dropdownHandler.layout.getEditText());
         return;
      case 5:
         PasswordIconHandler passwordHandler = (PasswordIconHandler)this.target;
         EditText editText = passwordHandler.layout.getEditText();
         if (editText != null) {
            // The caret position is read before the transformation method changes and written back
            // afterwards, so toggling visibility leaves the caret where it was. A negative value
            // means there is no selection, so nothing is restored.
            int selectionEnd = editText.getSelectionEnd();
            // Removing the transformation shows the plain text; otherwise the password mask is
            // applied.
            if (PasswordIconHandler.isPasswordHidden(passwordHandler)) {
               editText.setTransformationMethod(null);
            } else {
               editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            if (selectionEnd >= 0) {
               editText.setSelection(selectionEnd);
            }

            passwordHandler.layout.refreshEndIconDrawableState();
         }

         return;
      case 6:
         com.google.android.material.datepicker.i datePickerLayout = (com.google.android.material.datepicker.i)this.target;
         // Flips g between 1 and 2 through b; any other value of g leaves it unchanged.
         if (datePickerLayout.g == 2) {
            datePickerLayout.b(1);
         } else if (datePickerLayout.g == 1) {
            datePickerLayout.b(2);
         }

         return;
      case 7:
         com.google.android.material.datepicker.j_2 picker = (com.google.android.material.datepicker.j_2)this.target;
         Button confirmButton = picker.o;
         picker.b();
         return;
      case 8:
         DialogController controller = (DialogController)this.target;
         Button popupItemContainer = controller.button;
         // sendToTarget queues message 1 with the controller's id as its object, so the handler
         // runs it later on its own looper and not inside this click.
         controller.handler.obtainMessage(1, controller.id).sendToTarget();
         return;
      case 9:
         AlertDialogBuilder dialog = (AlertDialogBuilder)this.target;
         // The dialog closes before the optional action runs; with no actionHandler the click only
         // closes it.
         dialog.dismiss();
         if (dialog.actionHandler != null) {
            dialog.actionHandler.invoke();
            return;
         }
         return;
      case 10:
         ((PrivacyPrompt)this.target).privacy.showPrivacyActivity();
         return;
      case 11:
         ((ActionModeHandle)this.target).close();
         return;
      case 12:
         // The toolbar is wrapped to read its expanded item; if one is expanded it is collapsed,
         // otherwise the click does nothing.
         ExpandedItemPresenter presenter = new ExpandedItemPresenter((Toolbar)this.target);
         MenuEntry item;
         if (presenter == null) {
            item = null;
         } else {
            item = presenter.expandedItem;
         }

         if (item != null) {
            item.collapseActionView();
            return;
         }
         return;
      case 13:
         DailyCommPopHolder dailyCommPopHolder = (DailyCommPopHolder)this.target;
         dailyCommPopHolder.getClass();
         dailyCommPopHolder.dismiss();
         return;
      case 14:
         QuizActivity.start3(((QuizFragment)this.target).requireContext(), 1, "Value_Enter_From_Quiz_Fragment");
         return;
      // Every code outside 0 to 14 lands here and needs a StoreConfig target; setVisibility(8) is
      // View.GONE, so the root view is hidden and takes no layout space.
      default:
         ((View)((StoreConfig)this.target).rootView).setVisibility(8);
      }
   }
}
