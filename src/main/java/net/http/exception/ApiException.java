package net.http.exception;

/**
 * A reply the server refused (LoadSirBaseActivity shows its error view for it).
 */
public class ApiException extends RuntimeException {
}
