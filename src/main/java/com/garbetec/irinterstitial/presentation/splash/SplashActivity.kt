package com.garbetec.irinterstitial.presentation.splash

import androidx.appcompat.app.AppCompatActivity

/** The ads library's splash screen. */
open class SplashActivity : AppCompatActivity()
