package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Has no fields, and unknown keys are ignored, so any JSON object parses to an empty instance.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerExclusionData
{
}
