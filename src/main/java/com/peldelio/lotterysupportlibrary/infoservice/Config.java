/*
 * Holds the info service's relative endpoint path, including its fixed query parameter.
 */
package com.peldelio.lotterysupportlibrary.infoservice;

public final class Config {

    public static final class Endpoints {

        public static final String INFOSERVICE = "/gaming/xml_infoserver?anzRunden=10";
    }

}
