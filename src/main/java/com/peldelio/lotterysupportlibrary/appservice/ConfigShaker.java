/*
 * Holds relative path templates for product banners, product categories and JSON pages, with
 * braces marking placeholders such as {product} and {pagename}.
 */
package com.peldelio.lotterysupportlibrary.appservice;

public final class ConfigShaker {

    public static final String PRODUCT                                 = "/banner/v1/product/{product}";
    public static final String PRODUCTCATEGORIES                       = "/banner/v1/productcategories-shaker/{product}";
    public static final String JSONPAGE                                = "/json/v1/{pagename}";

}
