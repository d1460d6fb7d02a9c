/*
 * Declares an Activity subclass whose body adds nothing of its own.
 */
package br.com.ixtevik.calculotrabalhista.presentation.features.vacation

class CustomVacationActivity : android.app.Activity()
