package com.seldadex.core.commons

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import keyboard.KeyboardLayoutListener

import viewutils.getRootView

class KeyboardEventListener: LifecycleObserver{

    private lateinit var layoutListener: KeyboardLayoutListener
    private lateinit var activity: AppCompatActivity

    /**
     * activity and layoutListener must be set before the first ON_PAUSE, or reading them throws
     * UninitializedPropertyAccessException.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause(){
        removeLayoutListener()
    }

    private fun removeLayoutListener() {
        getRootView(activity).viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
