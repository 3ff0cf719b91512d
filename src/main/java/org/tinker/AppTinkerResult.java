package org.tinker;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;

/** Tinker's patch result service for this app (named to Tinker at install). */
public class AppTinkerResult extends DefaultTinkerResultService {
}
