package app.whoo

import kotlinx.serialization.json.Json

/**
 * The one Json instance the app reads and writes its stored and remote JSON with. Stored and
 * remote JSON may carry keys the models do not declare.
 */
object JsonSerializer {
    val jsonInstance: Json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
}
