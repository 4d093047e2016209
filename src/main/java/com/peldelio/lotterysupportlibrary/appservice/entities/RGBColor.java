package com.peldelio.lotterysupportlibrary.appservice.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A colour of a banner text. Nothing reads its channels yet, so they are skipped when parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RGBColor implements Serializable {
}
