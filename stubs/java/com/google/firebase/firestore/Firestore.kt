// Stand-in for Cloud Firestore, which no registry serves here: documents are kept in memory under "collection/document".
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

class FirebaseFirestore {
    val documents = ConcurrentHashMap<String, Any>()
    var firestoreSettings = FirebaseFirestoreSettings.Builder().build()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}

class CollectionReference(private val db: FirebaseFirestore, private val path: String) {
    fun document(documentPath: String) = DocumentReference(db, "$path/$documentPath")
}

class DocumentReference(private val db: FirebaseFirestore, private val path: String) {
    fun set(data: Any): Task<Void?> {
        db.documents[path] = data
        return Tasks.forResult(null)
    }
}

class FirebaseFirestoreSettings {
    class Builder {
        fun setPersistenceEnabled(enabled: Boolean) = this
        fun build() = FirebaseFirestoreSettings()
    }
}
