// Stand-in for Firestore's @Exclude (Firestore is not served here): what Firestore's mapper leaves out.
package com.google.firebase.firestore

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude
