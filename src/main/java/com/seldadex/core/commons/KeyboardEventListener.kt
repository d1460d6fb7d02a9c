/*
 * Attaches a keyboard layout listener to an activity's root view so it hears every global layout
 * pass, and detaches it when the activity pauses. Both registrations happen in the constructor.
 */
package com.seldadex.core.commons

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import keyboard.KeyboardLayoutListener

import viewutils.getRootView

class KeyboardEventListener(
    private val activity: AppCompatActivity,
    private val layoutListener: KeyboardLayoutListener
): LifecycleObserver{

    init {
        getRootView(activity).viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause(){
        removeLayoutListener()
    }

    private fun removeLayoutListener() {
        getRootView(activity).viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
