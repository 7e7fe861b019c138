package transition

import android.app.SharedElementCallback

/** A shared-element callback that leaves the default transition behaviour unchanged. */
class EmptySharedElementCallback : SharedElementCallback()
