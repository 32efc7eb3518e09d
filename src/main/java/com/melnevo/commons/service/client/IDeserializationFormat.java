package com.melnevo.commons.service.client;

import com.fasterxml.jackson.databind.type.MapType;
import com.google.common.io.CharStreams;
import com.melnevo.commons.service.EMimeType;

import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Optional;

import org.conqat.engine.commons.util.JsonUtils;
import org.conqat.engine.core.core.ConQATException;

/**
 * Interface for deserialization formats.
 */
public interface IDeserializationFormat<T> {

	/**
	 * Returns the MIME type of the underlying format. If empty, this indicates that any type is acceptable as a response
	 * to the request.
	 */
	Optional<EMimeType> getMimeType();

	/** Deserialize the given object. */
	T deserialize(Reader reader) throws IOException;

	/** Returns a deserialization format that uses JSON for deserialization. */
	static <T> IDeserializationFormat<T> fromJson(Class<T> elementType) {
		// ConQATException from parsing is rethrown as IOException with the same message and the
		// original as cause, so callers handle one checked type.
		return new IDeserializationFormat<T>() {

			@Override
			public Optional<EMimeType> getMimeType() {
				return Optional.of(EMimeType.JSON);
			}

			@Override
			public T deserialize(Reader serializedData) throws IOException {
				try {
					return JsonUtils.deserializeFromJson(serializedData, elementType);
				} catch (ConQATException e) {
					throw new IOException(e.getMessage(), e);
				}
			}
		};
	}

	/** Returns a deserialization format that uses JSON for deserialization. */
	static <T> IDeserializationFormat<T> fromJson(MapType mapType) {
		// T is not checked against mapType; the caller must pick a matching T, or later use of the
		// result fails with ClassCastException.
		return new IDeserializationFormat<T>() {
			@Override
			public Optional<EMimeType> getMimeType() {
				return Optional.of(EMimeType.JSON);
			}

			@Override
			public T deserialize(Reader serializedData) throws IOException {
				try {
					return JsonUtils.deserializeFromJson(serializedData, mapType);
				} catch (ConQATException e) {
					throw new IOException(e.getMessage(), e);
				}
			}
		};
	}

	/** Returns a deserialization format that uses JSON for deserialization. */
	static <T> IDeserializationFormat<List<T>> fromJsonList(Class<T> elementType) {
		return new IDeserializationFormat<List<T>>() {
			@Override
			public Optional<EMimeType> getMimeType() {
				return Optional.of(EMimeType.JSON);
			}

			@Override
			public List<T> deserialize(Reader serializedData) throws IOException {
				try {
					// The element class is wrapped into a list type, so a JSON array is expected;
					// an empty array gives an empty list.
					return JsonUtils.deserializeFromJson(serializedData, JsonUtils.getJavaListType(elementType));
				} catch (ConQATException e) {
					throw new IOException(e.getMessage(), e);
				}
			}
		};
	}

	/** Returns a deserialization format that handles the response as plain text. */
	static IDeserializationFormat<String> asPlainText() {
		return new IDeserializationFormat<String>() {
			@Override
			public Optional<EMimeType> getMimeType() {
				return Optional.of(EMimeType.PLAIN);
			}

			@Override
			public String deserialize(Reader serializedData) throws IOException {
				// Reads the whole body into memory; the reader is not closed here, and an empty
				// body gives "".
				return CharStreams.toString(serializedData);
			}
		};
	}

	/** Returns a deserialization format that parses the plain text response as an integer. */
	static IDeserializationFormat<Integer> asInteger() {
		return new IDeserializationFormat<Integer>() {
			@Override
			public Optional<EMimeType> getMimeType() {
				return Optional.of(EMimeType.PLAIN);
			}

			@Override
			public Integer deserialize(Reader serializedData) throws IOException {
				// parseInt does not trim, so a trailing newline or spaces cause
				// NumberFormatException, which is unchecked and not wrapped as IOException.
				return Integer.parseInt(CharStreams.toString(serializedData));
			}
		};
	}

	/** Returns a deserialization format that handles the response as plain text and accepts the response in any format. */
	static IDeserializationFormat<String> asUnspecifiedPlainText() {
		return new IDeserializationFormat<String>() {
			@Override
			public Optional<EMimeType> getMimeType() {
				// An empty Optional accepts any response type; otherwise this behaves like
				// asPlainText.
				return Optional.empty();
			}

			@Override
			public String deserialize(Reader serializedData) throws IOException {
				return CharStreams.toString(serializedData);
			}
		};
	}
}
