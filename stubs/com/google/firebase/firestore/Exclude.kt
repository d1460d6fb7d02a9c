// Stand-in for Firestore's @Exclude (Firestore is not served here): marks a field, getter or setter
// that Firestore's mapper, reading annotations by reflection, leaves out.
package com.google.firebase.firestore

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude
