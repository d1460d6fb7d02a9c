/*
 * An Activity subclass that adds no fields, methods or overrides.
 */
package br.com.ixtevik.calculotrabalhista.presentation.features.termination

class CustomTerminationActivity : android.app.Activity()
