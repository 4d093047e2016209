/*
 * Stand-in for com.google.firebase.database.DataSnapshot (Firebase realtime database client,
 * not served here): one node of the stand-in database's JSON tree, mapped to a class with
 * Jackson (the real client maps public fields and getter/setter pairs in the same way).
 */
package com.google.firebase.database;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

public class DataSnapshot {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final String key;
    private final JsonNode node;

    DataSnapshot(String key, JsonNode node) {
        this.key = key;
        this.node = node;
    }

    /** The node's value as an instance of the class, or null when the node holds nothing. */
    public <T> T getValue(Class<T> valueType) {
        if (node == null || node.isMissingNode() || node.isNull()) {
            return null;
        }
        try {
            return MAPPER.treeToValue(node, valueType);
        } catch (Exception e) {
            throw new DatabaseException("Failed to convert value of node '" + key + "' to type "
                    + valueType.getName() + ": " + e.getMessage(), e);
        }
    }
}
