/*
 * Declares a plain Activity subclass; all of its behaviour is inherited.
 */
package br.com.ixtevik.calculotrabalhista.presentation.features.overtime

class CustomOvertimeActivity : android.app.Activity()
