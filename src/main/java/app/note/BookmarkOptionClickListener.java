/*
 * Routes a click to one of several targets, chosen by the kind given at construction. onClick
 * casts target to the type that kind expects, then closes a dialog, runs a stored Action, or calls
 * onBackPressed. Nothing is checked when the listener is built, so a target of the wrong type
 * fails with ClassCastException only when the view is clicked.
 */
package app.note;

import android.app.Activity;
import android.view.View;

import com.code.bibleproject.bible.view.CustomDialog;

import ads.Action;
import app.offer.OfferFooterHolder;
import app.rewards.RewardCardHolder;
import app.ui2.CollectionAdapter;
import app.ui2.ContentAdapter;
import app.ui2.ContentClickListener;
import app.ui2.PlanDialogListener;

/**
 * One click listener for several small actions; kind says which, and target must match it:
 * <ul>
 * <li>0: the cancel button of a dialog (target the CustomDialog) closes it;</li>
 * <li>1: the title of the exchange reward card (target its RewardCardHolder) runs the card's
 * action;</li>
 * <li>2: the PayPal row of the offer footer (target its OfferFooterHolder) runs the footer's
 * action;</li>
 * <li>5 to 9: a back or close button (target the Activity) leaves the screen;</li>
 * <li>10, 12, 13: the cancel button of a delete dialog (target the CollectionAdapter holding it)
 * closes it;</li>
 * <li>14: the cancel button of the delete-plan dialog (target the PlanDialogListener) closes it;</li>
 * <li>15: the cancel button of the delete-message dialog (target the ContentClickListener)
 * closes it.</li>
 * </ul>
 */
public final class BookmarkOptionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BookmarkOptionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kinds 3, 4, 11 and anything above 15 fall through to default, and the click does
        // nothing.
        switch (kind) {
            case 0:
                ((CustomDialog) target).dismiss();
                return;
            case 1: {
                // The action is kept as an Object. Null means none was set and the click is
                // ignored; otherwise it must be an Action.
                Object action = ((RewardCardHolder) target).clickListener;
                if (action != null) {
                    ((Action) action).invoke();
                }
                return;
            }
            case 2: {
                Object action = ((OfferFooterHolder) target).clickAction;
                if (action != null) {
                    ((Action) action).invoke();
                }
                return;
            }
            // Five kinds share one behaviour, so any back or close button can use any of them.
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                ((Activity) target).onBackPressed();
                return;
            case 10:
            case 12:
            case 13:
                // Goes through dismiss because the adapter's dialog may still be null.
                dismiss(((CollectionAdapter) target).dialog);
                return;
            case 14:
                // The dialog sits on the listener's owner, not on the listener itself.
                dismiss(((PlanDialogListener) target).owner.dialog);
                return;
            case 15:
                // Walks from the click listener to its owner, which must be a ContentAdapter whose
                // listener field holds the CustomDialog.
                dismiss((CustomDialog) ((ContentAdapter) ((ContentClickListener) target).owner).listener);
                return;
            default:
        }
    }

    /**
     * Null-tolerant close: a dialog that was never created leaves the click with no effect instead
     * of throwing.
     */
    private static void dismiss(CustomDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
