package com.melnevo.commons.service.client;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.melnevo.commons.service.EMimeType;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Optional;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.StringEntity;
import org.conqat.engine.commons.util.JsonUtils;

/**
 * Interface for serialization formats.
 */
public interface ISerializationFormat<T> {

	/** A JSON mapper that includes null values. */
	ObjectMapper JSON_WITH_NULL_MAPPER = JsonMapper.builder()
			.build();

	/** Returns the MIME type of the underlying format. */
	Optional<EMimeType> getMimeType();

	/** Serialize the given object. */
	String serialize(T t);

	/** Create a HTTP entity that encodes the given object. */
	default HttpEntity toHttpEntity(T t) {
		// Encodes the serialized text as UTF-8; formats that already hold an entity override this
		// instead of serializing.
		return new StringEntity(serialize(t), StandardCharsets.UTF_8);
	}

	/**
	 * Returns a serialization format that does not serialize null values.
	 */
	static <T> ISerializationFormat<T> toJson() {
		return new ISerializationFormat<T>() {
			@Override
			public Optional<EMimeType> getMimeType() {
				return Optional.of(EMimeType.JSON);
			}

			@Override
			public String serialize(T data) {
				return JsonUtils.serializeToJSON(data);
			}
		};
	}

	/**
	 * Returns a serialization format that does serialize null values.
	 */
	static <T> ISerializationFormat<T> toJsonWithNull() {
		return new ISerializationFormat<T>() {
			@Override
			public Optional<EMimeType> getMimeType() {
				return Optional.of(EMimeType.JSON);
			}

			@Override
			public String serialize(T data) {
				try {
					// A default JsonMapper keeps null fields, unlike serializeToJSON above;
					// Jackson failures surface as an unchecked exception.
					return JSON_WITH_NULL_MAPPER.writeValueAsString(data);
				} catch (JsonProcessingException e) {
					throw new JsonUtils.JsonSerializationRuntimeException(e);
				}
			}
		};
	}

	/** Returns a serialization format that uses the string itself as payload. */
	static ISerializationFormat<String> asPlainText() {
		return new ISerializationFormat<String>() {
			@Override
			public Optional<EMimeType> getMimeType() {
				return Optional.of(EMimeType.PLAIN);
			}

			@Override
			public String serialize(String data) {
				// The string is sent as it is, without escaping.
				return data;
			}
		};
	}

	/** Returns a serialization format that takes a list of name-value pairs and sends them as URL-encoded form data. */
	static ISerializationFormat<List<NameValuePair>> toUrlEncodedFormData() {
		return new ISerializationFormat<List<NameValuePair>>() {
			@Override
			public Optional<EMimeType> getMimeType() {
				return Optional.of(EMimeType.URL_ENCODED_FORM_DATA);
			}

			@Override
			public String serialize(List<NameValuePair> data) {
				// Pairs are joined with "&" and form-encoded in UTF-8, e.g. a=1 and b="x y" give
				// "a=1&b=x+y"; an empty list gives "".
				return URLEncodedUtils.format(data, StandardCharsets.UTF_8);
			}
		};
	}

	/** Returns a serialization format that sends a given HTTP entity (e.g. multipart data) as it is. */
	static ISerializationFormat<HttpEntity> toMultiPart() {
		return new ISerializationFormat<HttpEntity>() {
			@Override
			public Optional<EMimeType> getMimeType() {
				// No MIME type is declared, as the given entity is sent unchanged.
				return Optional.empty();
			}

			@Override
			public String serialize(HttpEntity data) {
				// Reachable only by a direct call, since toHttpEntity below never calls serialize.
				throw new IllegalStateException("This should never be called directly. Call via toHttpEntity().");
			}

			@Override
			public HttpEntity toHttpEntity(HttpEntity data) {
				return data;
			}
		};
	}
}
