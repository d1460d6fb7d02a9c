/*
 * Declares an Activity subclass that adds no behaviour of its own.
 */
package br.com.ixtevik.calculotrabalhista.presentation.features.emergency

class CustomEmergencyActivity : android.app.Activity()
