/*
 * Marker interface that only inherits Android's context-menu creation callback and adds no
 * members.
 */
package unnamed;

import android.view.View;

public
interface ContextMenuListener extends View.OnCreateContextMenuListener {
	
}
