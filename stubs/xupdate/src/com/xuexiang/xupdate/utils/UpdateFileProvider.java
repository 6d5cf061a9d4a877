// Stand-in for XUpdate, written from the project's callers: the library's own provider, which
// shares the downloaded apk with the installer under "<package>.updateFileProvider".
package com.xuexiang.xupdate.utils;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
