/*
 * Supplies a saved-state Bundle in one of two modes, fixed by which constructor built it. Kind 1
 * registers itself with a SavedStateRegistry and saves its set of class names under
 * "classes_to_restore". Kind 0 holds an activity and saves an empty Bundle.
 */
package app.state

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistry.SavedStateProvider
import java.util.ArrayList
import java.util.LinkedHashSet

public class SavedStateRestorer : SavedStateProvider {
    val kind: Int
    val owner: Any

    constructor(registry: SavedStateRegistry) {
        kind = 1
        this.owner = LinkedHashSet<String>()
        // Registration happens in the constructor, so the registry can ask for state as soon as
        // the object exists.
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    constructor(activity: AppCompatActivity) {
        kind = 0
        owner = activity
    }

    public override fun saveState(): Bundle {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                (owner as AppCompatActivity).delegate
                return bundle
            }
            else -> {
                val bundle = Bundle()
                @Suppress("UNCHECKED_CAST")
                bundle.putStringArrayList("classes_to_restore", ArrayList(owner as LinkedHashSet<String>))
                return bundle
            }
        }
    }
}
