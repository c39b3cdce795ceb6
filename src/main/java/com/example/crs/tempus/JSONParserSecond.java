package com.example.crs.tempus;

/**
 * The image search's loader: the same fetch and parse as JSONParser.
 */
public class JSONParserSecond extends JSONParser {
}
