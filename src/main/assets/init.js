/* Injected by WebCrtFragment after the page has loaded (once per load; the flag stops a second hook).
   When the page receives a file it fires a "file-received" event whose detail holds name, mime,
   size and blob. The blob's bytes go to the bridge as Base64 before the page offers its download,
   so WebCrtFragment can match the download (by size) with the file the bridge has written. */
(function () {
    if (window.snapdropAndroidHooked || !window.SnapdropAndroid) return;
    window.snapdropAndroidHooked = true;
    window.addEventListener('file-received', function (e) {
        var file = e.detail;
        var reader = new FileReader();
        reader.onload = function () {
            var url = reader.result;
            var data = url.substring(url.indexOf(',') + 1);
            SnapdropAndroid.onFileReceived(file.name, file.mime || file.blob.type || '', String(file.size), data);
        };
        reader.readAsDataURL(file.blob);
    });
})();
