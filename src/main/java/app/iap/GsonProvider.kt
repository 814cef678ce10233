/*
 * Builds one shared Gson lazily: lenient parsing, complex map keys, a custom String adapter, and
 * separate exclusion strategies for serializing and deserializing.
 */
package app.iap

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {
    @Volatile
    private var instance: Gson? = null

    /**
     * The volatile fast path skips locking once built, and the second check stops two threads from
     * each creating an instance.
     */
    fun getGson(): Gson = instance ?: synchronized(this) {
        instance ?: GsonBuilder()
            .enableComplexMapKeySerialization()
            .setLenient()
            .registerTypeAdapter(String::class.java, StringAdapter())
            .addSerializationExclusionStrategy(JsonIgnoreExclusionStrategy(true))
            .addDeserializationExclusionStrategy(JsonIgnoreExclusionStrategy(false))
            .create().also { instance = it }
    }
}
