// Stand-in for androidx.viewbinding's ViewBinding, which no registry here serves: only getRoot,
// the member that the project's bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
