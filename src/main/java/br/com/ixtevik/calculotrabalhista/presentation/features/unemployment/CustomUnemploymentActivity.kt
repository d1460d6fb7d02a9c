/*
 * A bare Activity subclass; every behaviour comes from Activity itself.
 */
package br.com.ixtevik.calculotrabalhista.presentation.features.unemployment

class CustomUnemploymentActivity : android.app.Activity()
