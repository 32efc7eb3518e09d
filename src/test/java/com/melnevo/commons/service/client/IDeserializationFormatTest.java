/*
 * Feeds fixed strings through the IDeserializationFormat readers and checks the values they
 * return. It also checks which exception each failure gives: IOException for bad JSON and
 * NumberFormatException for a bad integer.
 */
package com.melnevo.commons.service.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.type.TypeFactory;

/** Tests the formats of {@link IDeserializationFormat}. */
class IDeserializationFormatTest {

	/** A class to read JSON into. */
	public static class Point {

		/** The x coordinate. */
		public int x;
	}

	/** Tests JSON to a class, a map type and a list. */
	@Test
	void json() throws IOException {
		// Point is public and static with a public field, so Jackson can create it without
		// arguments and set x directly.
		assertEquals(3, IDeserializationFormat.fromJson(Point.class).deserialize(new StringReader("{\"x\":3}")).x);
		// TypeFactory builds the map type because Map.class cannot carry its String and Integer
		// arguments; the result still equals Map.of("a", 1).
		IDeserializationFormat<Map<String, Integer>> mapFormat = IDeserializationFormat.fromJson(
				TypeFactory.defaultInstance().constructMapType(Map.class, String.class, Integer.class));
		assertEquals(Map.of("a", 1), mapFormat.deserialize(new StringReader("{\"a\":1}")));
		List<Point> points = IDeserializationFormat.fromJsonList(Point.class)
				.deserialize(new StringReader("[{\"x\":1},{\"x\":2}]"));
		assertEquals(2, points.get(1).x);
	}

	/** Tests that malformed JSON gives an IOException. */
	@Test
	void malformedJson() {
		assertThrows(IOException.class,
				() -> IDeserializationFormat.fromJson(Point.class).deserialize(new StringReader("{\"x\":")));
		// An object where a list is expected also gives IOException, not only truncated text.
		assertThrows(IOException.class,
				() -> IDeserializationFormat.fromJsonList(Point.class).deserialize(new StringReader("{\"x\":1}")));
	}

	/** Tests plain text, unspecified plain text and integers. */
	@Test
	void plainTextAndInteger() throws IOException {
		// The newline inside the text survives both plain text readers unchanged.
		assertEquals("a\nb", IDeserializationFormat.asPlainText().deserialize(new StringReader("a\nb")));
		assertEquals("a\nb", IDeserializationFormat.asUnspecifiedPlainText().deserialize(new StringReader("a\nb")));
		assertEquals(Optional.empty(), IDeserializationFormat.asUnspecifiedPlainText().getMimeType());
		assertEquals(-42, IDeserializationFormat.asInteger().deserialize(new StringReader("-42")));
		// The integer reader does no trimming: a trailing newline makes it throw
		// NumberFormatException, which is not turned into an IOException.
		assertThrows(NumberFormatException.class,
				() -> IDeserializationFormat.asInteger().deserialize(new StringReader("42\n")));
	}
}
