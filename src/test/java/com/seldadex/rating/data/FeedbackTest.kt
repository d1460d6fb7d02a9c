package com.seldadex.rating.data

import com.google.firebase.firestore.Exclude
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class FeedbackTest {
    @Test
    fun serializesWithItsFieldsAndKeepsRateOutOfFirestore() {
        val feedback = Feedback(Feedback.POSITIVE_FEEDBACK, "Ótimo", reviewed = true)
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(feedback) } }
        assertEquals(feedback, ObjectInputStream(bytes.toByteArray().inputStream()).readObject())
        assertNotNull(Feedback::class.java.getMethod("getRate").getAnnotation(Exclude::class.java))
    }
}
