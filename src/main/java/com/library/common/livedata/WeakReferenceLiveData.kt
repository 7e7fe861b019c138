package com.library.common.livedata

import androidx.lifecycle.MutableLiveData

/** A live value published by a screen through com.library.common.gameStatus. */
class WeakReferenceLiveData<T> : MutableLiveData<T>()
