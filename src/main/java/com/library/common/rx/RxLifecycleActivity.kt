package com.library.common.rx

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

/** An AppCompat activity that is an rxlifecycle LifecycleProvider (requests end with the screen). */
typealias RxLifecycleActivity = RxAppCompatActivity
