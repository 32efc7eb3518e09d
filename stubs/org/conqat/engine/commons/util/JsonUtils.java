/*
 * Stand-in for a class of the maker's library, written from its callers in this project: only the members that they
 * call, handed on to Jackson.
 */
package org.conqat.engine.commons.util;

import java.io.IOException;
import java.io.Reader;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.json.JsonMapper;

import org.conqat.engine.core.core.ConQATException;

/**
 * JSON helpers.
 */
public class JsonUtils {

	/** A JSON mapper that leaves null values out. */
	private static final ObjectMapper MAPPER = JsonMapper.builder()
			.serializationInclusion(JsonInclude.Include.NON_NULL).build();

	/** Serializes the given object to JSON, leaving null values out. */
	public static String serializeToJSON(Object object) {
		try {
			return MAPPER.writeValueAsString(object);
		} catch (JsonProcessingException e) {
			throw new JsonSerializationRuntimeException(e);
		}
	}

	/** Deserializes JSON from the given reader to the given class. */
	public static <T> T deserializeFromJson(Reader reader, Class<T> type) throws ConQATException {
		return deserializeFromJson(reader, MAPPER.constructType(type));
	}

	/** Deserializes JSON from the given reader to the given type. */
	public static <T> T deserializeFromJson(Reader reader, JavaType type) throws ConQATException {
		try {
			return MAPPER.readValue(reader, type);
		} catch (IOException e) {
			throw new ConQATException(e.getMessage(), e);
		}
	}

	/** Returns the type of a list of the given element class. */
	public static <T> JavaType getJavaListType(Class<T> elementType) {
		return MAPPER.getTypeFactory().constructCollectionType(List.class, elementType);
	}

	/** Thrown when an object cannot be serialized to JSON. */
	public static class JsonSerializationRuntimeException extends RuntimeException {

		private static final long serialVersionUID = 1L;

		/** Constructor. */
		public JsonSerializationRuntimeException(JsonProcessingException cause) {
			super(cause.getMessage(), cause);
		}
	}
}
