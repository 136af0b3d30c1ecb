/*
 * Pairs one page of results with the total row count across all pages.
 */
package com.di.jdbc.mapper.core;

import java.util.List;

public record Pager<T>(long total, List<T> list) {
}
