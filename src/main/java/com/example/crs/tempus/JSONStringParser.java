package com.example.crs.tempus;

/**
 * The home screen's loader: the same fetch and parse as JSONParser.
 */
public class JSONStringParser extends JSONParser {
}
