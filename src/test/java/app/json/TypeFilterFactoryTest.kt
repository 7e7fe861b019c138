/*
 * Checks TypeFilterFactory registered for Animal with a string adapter: Gson uses that adapter for
 * Animal and for its subtype Dog when writing. Reading into Dog fails with JsonSyntaxException,
 * because the adapter builds a plain Animal.
 */
package app.json

import app.json.adapter.TypeFilterFactory
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class TypeFilterFactoryTest {
    open class Animal(val name: String)
    class Dog(name: String) : Animal(name)

    private val animalAdapter = object : TypeAdapter<Animal>() {
        override fun write(out: JsonWriter, value: Animal) {
            out.value(value.name)
        }

        override fun read(reader: JsonReader): Animal = Animal(reader.nextString())
    }

    private val gson = GsonBuilder().registerTypeAdapterFactory(TypeFilterFactory(Animal::class.java, animalAdapter)).create()

    @Test
    fun delegateServesSubtypesAndRejectsAWrongRuntimeType() {
        assertEquals("\"Rex\"", gson.toJson(Dog("Rex"), Dog::class.java))
        assertEquals("Tom", gson.fromJson("\"Tom\"", Animal::class.java).name)
        // The adapter returns an Animal, so a request for Dog gets the wrong runtime type and
        // throws.
        assertThrows(JsonSyntaxException::class.java) { gson.fromJson("\"Rex\"", Dog::class.java) }
    }
}
