/*
 * Command-line demo: from a base URL, a project ID and a branch (fewer than three arguments throw
 * ArrayIndexOutOfBoundsException), it prints three links from one MelnevoCommitLinkProvider. It
 * then writes a two-entry map as JSON and reads it back with the matching deserialization format.
 */
import java.io.StringReader;
import java.util.Map;

import org.conqat.engine.index.shared.CommitDescriptor;
import org.conqat.engine.index.shared.PublicProjectId;
import org.conqat.lib.commons.region.LineBasedRegion;

import com.fasterxml.jackson.databind.type.TypeFactory;
import com.melnevo.commons.links.MelnevoCommitLinkProvider;
import com.melnevo.commons.service.client.IDeserializationFormat;
import com.melnevo.commons.service.client.ISerializationFormat;

/**
 * Shows the library in use: prints links for the base URL, project ID and branch given on the command line, then
 * serializes a small map to JSON and reads it back.
 */
public class LinkExample {

	/** Takes a base URL, a project ID and a branch name. */
	public static void main(String[] args) throws Exception {
		// latestOnBranch ties the provider to the newest commit on args[2] rather than to a fixed
		// timestamp.
		MelnevoCommitLinkProvider links = new MelnevoCommitLinkProvider(args[0], new PublicProjectId(args[1]),
				CommitDescriptor.latestOnBranch(args[2]));
		System.out.println("Findings badge: " + links.createStaticFindingsBadgeUrl(3, 1, 2));
		System.out.println("Commit details: " + links.createCommitDetailsLink());
		System.out.println("File lines:     " + links.createLinkToFile("src/Main.java", new LineBasedRegion(10, 20)));

		// Map.of fixes no iteration order, so the two keys may come out in either order in the
		// JSON.
		String json = ISerializationFormat.toJson().serialize(Map.of("project", args[1], "branch", args[2]));
		System.out.println("JSON:           " + json);
		// TypeFactory builds the map type because Map.class alone cannot carry its String type
		// arguments.
		IDeserializationFormat<Map<String, String>> format = IDeserializationFormat
				.fromJson(TypeFactory.defaultInstance().constructMapType(Map.class, String.class, String.class));
		System.out.println("Read back:      " + format.deserialize(new StringReader(json)));
	}
}
