/*
 * Serializes fixed values with each ISerializationFormat and compares the exact text and the
 * reported MIME type. For JSON and multipart it also checks the HTTP entity produced.
 */
package com.melnevo.commons.service.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.junit.jupiter.api.Test;

import com.melnevo.commons.service.EMimeType;

/** Tests the formats of {@link ISerializationFormat}. */
class ISerializationFormatTest {

	/** Tests that toJson leaves null values out, that toJsonWithNull keeps them, and the UTF-8 entity. */
	@Test
	void json() throws IOException {
		// A LinkedHashMap keeps the key order fixed for the expected strings and, unlike Map.of,
		// accepts the null value.
		Map<String, Object> data = new LinkedHashMap<>();
		// The non-ASCII "ë" checks that the entity below carries UTF-8.
		data.put("name", "Zoë");
		data.put("missing", null);
		ISerializationFormat<Map<String, Object>> format = ISerializationFormat.toJson();
		// toJson drops the null-valued key, while toJsonWithNull writes it as null.
		assertEquals("{\"name\":\"Zoë\"}", format.serialize(data));
		assertEquals("{\"name\":\"Zoë\",\"missing\":null}", ISerializationFormat.toJsonWithNull().serialize(data));
		assertEquals(Optional.of(EMimeType.JSON), format.getMimeType());
		// Reading the entity back as UTF-8 gives the same text, so its body holds UTF-8 bytes.
		assertEquals("{\"name\":\"Zoë\"}", EntityUtils.toString(format.toHttpEntity(data), StandardCharsets.UTF_8));
	}

	/** Tests plain text and URL-encoded form data with their MIME types. */
	@Test
	void plainTextAndFormData() {
		// Plain text is passed on unescaped, "&" included.
		assertEquals("a & b", ISerializationFormat.asPlainText().serialize("a & b"));
		assertEquals(Optional.of(EMimeType.PLAIN), ISerializationFormat.asPlainText().getMimeType());
		List<NameValuePair> pairs = Arrays.asList(new BasicNameValuePair("a", "1"), new BasicNameValuePair("b", "x y"));
		// Form data keeps the pair order and writes the space as "+".
		assertEquals("a=1&b=x+y", ISerializationFormat.toUrlEncodedFormData().serialize(pairs));
		assertEquals(Optional.of(EMimeType.URL_ENCODED_FORM_DATA),
				ISerializationFormat.toUrlEncodedFormData().getMimeType());
	}

	/** Tests that multipart hands the entity on unchanged and refuses a direct serialization. */
	@Test
	void multiPart() {
		HttpEntity entity = new StringEntity("x", ContentType.APPLICATION_OCTET_STREAM);
		// assertSame shows that the multipart format passes on the very same entity object.
		// Because serialize throws IllegalStateException, multipart data can only go through
		// toHttpEntity.
		assertSame(entity, ISerializationFormat.toMultiPart().toHttpEntity(entity));
		assertThrows(IllegalStateException.class, () -> ISerializationFormat.toMultiPart().serialize(entity));
	}
}
