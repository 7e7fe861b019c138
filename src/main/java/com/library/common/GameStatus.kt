package com.library.common

import androidx.lifecycle.MutableLiveData

/**
 * Whether a game is being played: holds the WeakReferenceLiveData<Boolean> that the game's screen
 * publishes; a call counts as paying while its value is true.
 */
val gameStatus: MutableLiveData<Any?> = MutableLiveData()
