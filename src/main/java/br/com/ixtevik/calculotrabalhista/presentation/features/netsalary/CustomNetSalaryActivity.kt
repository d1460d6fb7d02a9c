/*
 * Empty subclass of the platform Activity, with no members or overrides.
 */
package br.com.ixtevik.calculotrabalhista.presentation.features.netsalary

class CustomNetSalaryActivity : android.app.Activity()
