package dialogcontroller;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

/** A screen that the dialog queue can show dialogs on (see dialogqueue.ActivityControllerManager). */
public interface ActivityController {
    Class<?> getControllerClass();

    FragmentManager getControllerFragmentManager();

    Lifecycle getControllerLifecycle();
}
