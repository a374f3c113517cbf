/*
 * Static helpers: a depth-first directory delete, and two builders that make a Component for
 * ComponentConfig with type 1, one from a fixed ComponentConfig value, the other with a Context
 * dependency.
 */
package app.binding.adapters;

import android.content.Context;

import app.builders.ComponentBuilder;
import app.components.Component;
import app.components.ComponentDependency;
import app.components.config.ComponentConfig;
import app.components.config.ComponentListener;
import app.providers.ValueFactory;

import java.io.File;

public abstract class FileUtils {
	public static void deleteRecursively(String path) {
		File file = new File(path);
		// Missing paths and plain files are left alone.
		if (file.exists() && file.isDirectory()) {
			File[] children = file.listFiles();
			// listFiles gives null when listing fails; the directory delete is still tried.
			if (children != null) {
				for (File child : children) {
					if (child.isDirectory()) {
						deleteRecursively(child.getAbsolutePath());
					} else {
						child.delete();
					}
				}
			}
			// Runs after the children so the directory is empty; delete results are ignored.
			file.delete();
		}
	}

	public static Component buildRepository(String path, String name) {
		ComponentConfig cm = new ComponentConfig(path, name);
		ComponentBuilder builder = Component.builder(ComponentConfig.class);
		builder.type = 1;
		builder.factory = new ValueFactory(cm);
		return builder.build();
	}

	public static Component buildRepositoryWithContext(String errorMessage, ComponentListener listener) {
		ComponentBuilder builder = Component.builder(ComponentConfig.class);
		builder.type = 1;
		builder.add(ComponentDependency.of(Context.class));
		builder.factory = new com.google.firebase.messaging.g_2(11, errorMessage, listener);
		return builder.build();
	}
}
