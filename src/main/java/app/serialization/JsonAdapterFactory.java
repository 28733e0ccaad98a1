/*
 * Builds a JsonAdapter2 for the type described by a Gson TypeToken.
 */
package app.serialization;

import com.google.gson.reflect.TypeToken;

public interface JsonAdapterFactory {
   JsonAdapter2 create(q9.m_2 gson, TypeToken type);
}
