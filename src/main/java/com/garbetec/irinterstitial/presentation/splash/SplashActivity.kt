/*
 * Open AppCompatActivity subclass with no members, so other classes can extend it.
 */
package com.garbetec.irinterstitial.presentation.splash

import androidx.appcompat.app.AppCompatActivity

open class SplashActivity : AppCompatActivity()
