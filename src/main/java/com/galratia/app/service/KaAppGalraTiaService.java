package com.galratia.app.service;

/**
 * The exhibition backend's calls for the app's screens (exhibitions, halls, works, votes, entries, awards).
 */
public interface KaAppGalraTiaService {
}
