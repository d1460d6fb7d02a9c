package com.selnomex.about.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** An app of the about screen: name, about, icon, banner and the two header colours are resource ids. */
@Parcelize
data class MobApp(
    val name: Int,
    val about: Int,
    val creator: String,
    val appSize: String,
    val rate: Double,
    val icon: Int,
    val banner: Int,
    val headerColor: Int,
    val headerTextColor: Int,
    val useLightStatusBar: Boolean,
    val url: String
) : Parcelable
