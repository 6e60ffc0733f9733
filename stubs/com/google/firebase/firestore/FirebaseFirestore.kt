// Stand-in for Cloud Firestore, which no registry here serves: a small in-memory document store with the
// members the app calls. It keeps documents per collection path for the life of the process, applies batches
// of at most 500 writes whole, and answers with real Tasks of play-services-tasks. Objects are stored as their
// fields (enums by name) and toObject fills a new instance's fields back from the stored document.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.UUID

class FirebaseFirestore private constructor() {
    internal val collections = mutableMapOf<String, MutableMap<String, Map<String, Any?>>>()

    fun collection(path: String) = CollectionReference(this, path)

    fun runBatch(function: WriteBatch.Function): Task<Void> {
        val batch = WriteBatch()
        function.apply(batch)
        // As the server does, a commit of more than 500 writes is refused and nothing of it is written.
        if (batch.writes.size > 500) return Tasks.forException(IllegalArgumentException("maximum 500 writes allowed per request"))
        synchronized(this) { batch.writes.forEach { (document, data) -> document.write(data) } }
        // The Task is already complete when it is returned here; with Firestore it completes only
        // once the server has committed the batch.
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}

class CollectionReference internal constructor(private val store: FirebaseFirestore, val path: String) {
    fun document(): DocumentReference = document(UUID.randomUUID().toString().replace("-", "").take(20))

    fun document(id: String) = DocumentReference(store, path, id)

    fun add(data: Any): Task<DocumentReference> = document().let { it.write(data); Tasks.forResult(it) }

    fun get(): Task<QuerySnapshot> = synchronized(store) {
        val documents = store.collections[path].orEmpty().values.map { fields -> QueryDocumentSnapshot(fields) }
        Tasks.forResult(QuerySnapshot(documents))
    }
}

class DocumentReference internal constructor(
    private val store: FirebaseFirestore, private val parent: String, val id: String
) {
    fun collection(path: String) = CollectionReference(store, "$parent/$id/$path")

    internal fun write(data: Any) = synchronized(store) {
        store.collections.getOrPut(parent) { mutableMapOf() }[id] = fieldsOf(data)
    }

    private fun fieldsOf(data: Any): Map<String, Any?> = storedFields(data.javaClass)
        .associate { field -> field.name to field.get(data).let { if (it is Enum<*>) it.name else it } }
}

class WriteBatch internal constructor() {
    internal val writes = mutableListOf<Pair<DocumentReference, Any>>()

    fun set(document: DocumentReference, data: Any): WriteBatch = apply { writes.add(document to data) }

    fun interface Function {
        fun apply(batch: WriteBatch)
    }
}

class QuerySnapshot internal constructor(private val documents: List<QueryDocumentSnapshot>) :
    Iterable<QueryDocumentSnapshot> {
    override fun iterator() = documents.iterator()
}

class QueryDocumentSnapshot internal constructor(private val fields: Map<String, Any?>) {
    /**
     * A field comes back as it was stored here, so an Int stays an Int; Firestore gives every
     * whole number back as a Long.
     */
    operator fun get(field: String): Any? = fields[field]

    fun <T> toObject(type: Class<T>): T {
        val instance = type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        storedFields(type).filter { fields.containsKey(it.name) }.forEach { it.set(instance, valueFor(it, fields[it.name])) }
        return instance
    }

    @Suppress("UNCHECKED_CAST")
    private fun valueFor(field: Field, value: Any?): Any? = when {
        value is String && field.type.isEnum ->
            java.lang.Enum.valueOf(field.type as Class<out Enum<*>>, value)
        value is Number && (field.type == Int::class.javaPrimitiveType || field.type == Int::class.javaObjectType) ->
            value.toInt()
        value is Number && (field.type == Long::class.javaPrimitiveType || field.type == Long::class.javaObjectType) ->
            value.toLong()
        else -> value
    }
}

private fun storedFields(type: Class<*>): List<Field> = generateSequence(type) { it.superclass }
    .takeWhile { it != Any::class.java }
    .flatMap { it.declaredFields.asSequence() }
    .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && '$' !in it.name }
    .onEach { it.isAccessible = true }
    .toList()
