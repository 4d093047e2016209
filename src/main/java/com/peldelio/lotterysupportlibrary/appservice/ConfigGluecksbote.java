/*
 * Holds relative path templates for banner requests, with braces marking placeholders such as
 * {product}, {size} and {id}. The product and winquery paths put {size} after an @ sign, ahead of
 * a trailing x.
 */
package com.peldelio.lotterysupportlibrary.appservice;

public final class ConfigGluecksbote {

    public static final String BANNER_PRODUCT                           = "/banner/v1/product/{product}@{size}x";
    public static final String BANNER_PRODUCTCATEGORIES                 = "/banner/v1/productcategories/{product}";
    public static final String BANNER_WINQUERY                          = "/banner/v1/winquery/{product}@{size}x";
    public static final String BANNER_SECONDCHANCE                      = "/banner/v1/secondchance/{id}";

}
