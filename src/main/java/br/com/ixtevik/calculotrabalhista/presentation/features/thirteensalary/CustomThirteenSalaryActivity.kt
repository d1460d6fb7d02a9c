/*
 * Declares an empty Activity subclass with nothing beyond the platform class.
 */
package br.com.ixtevik.calculotrabalhista.presentation.features.thirteensalary

class CustomThirteenSalaryActivity : android.app.Activity()
